/*
 * Holds two counts, tasks waiting to finish and tasks completed.
 */
package com.cymevio.claw.models;

/**
 * <p/>
 * 任务未领取
 */

public class TaskNoReceiveModel {

    public  int waitFinish;
    public  int completed;
}
