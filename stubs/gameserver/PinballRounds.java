/*
 * Stand-in part of the game's servers (not rebuilt): the rounds of the pinball rooms, the rooms of
 * machineType 1 in apiserver/data.json. Rounds run by the clock, so the game server's pushes and
 * the API server's answers name the same round: a round takes bets for betSeconds, draws for
 * drawSeconds, then shows its result until the next round starts. Its result is the bet option
 * the balls fall into, drawn from the round's id.
 */
package gameserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

public final class PinballRounds {
    public static final int STATE_BETTING = 1;
    public static final int STATE_OPENING = 2;
    public static final int STATE_FINISH = 3;

    private static int betSeconds = 20;
    private static int drawSeconds = 5;
    private static int roundSeconds = 30;
    private static final Set<Integer> rooms = new HashSet<>();
    private static int options;

    static {
        JsonObject data = new JsonParser().parse(new InputStreamReader(
                PinballRounds.class.getResourceAsStream("/apiserver/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement room : data.getAsJsonArray("rooms")) {
            if (room.getAsJsonObject().get("machineType").getAsInt() == 1) {
                rooms.add(room.getAsJsonObject().get("id").getAsInt());
            }
        }
        options = data.getAsJsonObject("pinball").getAsJsonArray("options").size();
    }

    private PinballRounds() {
    }

    /** Shorter rounds, for tests that wait for a result. */
    public static void setSeconds(int bet, int draw, int round) {
        betSeconds = bet;
        drawSeconds = draw;
        roundSeconds = round;
    }

    public static boolean isPinballRoom(int rid) {
        return rooms.contains(rid);
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The number of the round running at the given second. */
    public static long round(long second) {
        return second / roundSeconds;
    }

    public static String gameId(int rid, long round) {
        return rid + "-" + round;
    }

    /** The second betting on the round ends. */
    public static long betEnd(long round) {
        return round * roundSeconds + betSeconds;
    }

    public static boolean isDrawn(long round, long second) {
        return second >= betEnd(round) + drawSeconds;
    }

    public static int state(long second) {
        long round = round(second);
        return second < betEnd(round) ? STATE_BETTING : isDrawn(round, second) ? STATE_FINISH : STATE_OPENING;
    }

    /** The id (from 1) of the bet option the round's balls fall into. */
    public static int result(String gameId) {
        return new Random(gameId.hashCode()).nextInt(options) + 1;
    }
}
