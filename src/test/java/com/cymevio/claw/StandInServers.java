package com.cymevio.claw;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import apiserver.ApiServer;
import gameserver.GameSocketServer;

/**
 * Base of the tests of the app under its MainApplication: the API and game socket stand-ins run
 * before the app starts, as on a phone, since MainApplication reads their settings, and stop after
 * the class.
 */
public abstract class StandInServers {
    protected static ApiServer api;
    private static GameSocketServer game;

    @BeforeClass
    public static void startServers() throws Exception {
        api = ApiServer.start();
        game = GameSocketServer.start();
    }

    @AfterClass
    public static void stopServers() {
        api.stop();
        game.stop();
    }
}
