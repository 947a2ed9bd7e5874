/*
 * Lists the background music tracks, each pairing an index with an asset file name, and picks one
 * at random. All five entries share one file name, so randomFileName returns that name whichever
 * entry is drawn.
 */
package com.cymevio.claw.ui.live;

import java.util.Random;

public enum BackgroundMusic {
    Music1(0, "game_bg_music_scepter.mp3"),
    Music2(1, "game_bg_music_scepter.mp3"),
    Music3(2, "game_bg_music_scepter.mp3"),
    Music4(3, "game_bg_music_scepter.mp3"),
    Music5(4, "game_bg_music_scepter.mp3"),
    ;

    private int index;
    private String fileName;

    BackgroundMusic(int index, String fileName) {
        this.index = index;
        this.fileName = fileName;
    }

    public int getIndex() {
        return index;
    }

    public String getFileName() {
        return fileName;

    }

    /**
     * Maps 2 to 5 onto Music2 to Music5 and anything else, including 0, 1 and negatives, onto
     * Music1. The argument is not the entry's stored index: fromIndex(2) returns Music2, whose
     * getIndex() is 1.
     */
    public static BackgroundMusic fromIndex(int index) {
        final BackgroundMusic music;
        switch (index) {
            case 2:
                music = BackgroundMusic.Music2;
                break;
            case 3:
                music = BackgroundMusic.Music3;
                break;
            case 4:
                music = BackgroundMusic.Music4;
                break;
            case 5:
                music = BackgroundMusic.Music5;
                break;
            default:
                music = BackgroundMusic.Music1;
                break;
        }
        return music;
    }

    public static String randomFileName() {
        final Random random = new Random();
        // nextInt(5) yields 0 to 4, so 0 and 1 both give Music1 and 2 to 4 give Music2 to Music4.
        final int index = random.nextInt(5);
        final BackgroundMusic music = fromIndex(index);
        return music.getFileName();
    }
}
