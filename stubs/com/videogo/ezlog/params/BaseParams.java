// Stand-in for the Ezviz EZOpenSDK (camera video device, not served): the base of the SDK's log parameter sets.
package com.videogo.ezlog.params;

public class BaseParams {
}
