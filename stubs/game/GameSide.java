// Stand-in for the game side (the Unity engine and the game) that receives ChannelSDK.SendUnityData
// through the JNI library built from stubs/native/game.c. It records every command array it receives
// and answers each command plainly, with a value of the type the SDK reads back.
package game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GameSide {
    /** Every command array received, in order. */
    public static final List<Object[]> received = new ArrayList<>();
    /** Values the game keeps: SetBool/SetString store here, GetBool/GetString read here. */
    public static final Map<String, Object> stored = new HashMap<>();
    /** The game's answers to CommonMethod keys (RatingDelayTime, OnApplicationFocus, IsMainContext...). */
    public static final Map<String, Object> answers = new HashMap<>();

    static {
        reset();
    }

    private GameSide() {
    }

    /** Forgets what was received and stored; the game starts over. */
    public static synchronized void reset() {
        received.clear();
        stored.clear();
        answers.clear();
        answers.put("RatingDelayTime", 0);
        answers.put("OnApplicationFocus", true);
        answers.put("IsMainContext", true);
    }

    /** The names of the commands received, in order. */
    public static synchronized List<String> commands() {
        List<String> names = new ArrayList<>();
        for (Object[] datas : received) {
            names.add(String.valueOf(datas[0]));
        }
        return names;
    }

    /** The last array received for a command, or null. */
    public static synchronized Object[] last(String command) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (command.equals(received.get(i)[0])) {
                return received.get(i);
            }
        }
        return null;
    }

    public static synchronized Object receive(Object[] datas) {
        received.add(datas);
        System.out.println("game side received: " + Arrays.deepToString(datas));
        String command = (String) datas[0];
        switch (command) {
            case "SetBool":
            case "SetString":
                stored.put((String) datas[1], datas[2]);
                return null;
            case "GetBool":
            case "GetString":
                return stored.containsKey(datas[1]) ? stored.get(datas[1]) : datas[2];
            case "ClearData":
                stored.clear();
                return null;
            case "IsDebug":
            case "CheckObb":
            case "InitChannelSDK":
            case "InitAdSDK":
            case "CanShowBanneer":
            case "GetAdControlState":
                return true;
            case "IsLoad":
                return "ready".equals(stored.get("ad:" + datas[1]));
            case "LoadAd":
                stored.put("ad:" + datas[1], "ready");
                return "Loaded:" + datas[1];
            case "ShowAd":
                boolean ready = "ready".equals(stored.remove("ad:" + datas[1]));
                return (ready ? "Shown:" : "NotLoaded:") + datas[1];
            case "ShowLoopInterstitialAd":
            case "ShowQAd":
            case "ShowCIAd":
                return "Shown:" + command;
            case "LogTag":
                return "Game";
            case "GetByte":
                return String.valueOf(datas[1]).getBytes(java.nio.charset.StandardCharsets.UTF_8);
            case "CommonMethod":
                if (datas.length < 3) {
                    return null;
                }
                if (answers.containsKey(datas[1])) {
                    return answers.get(datas[1]);
                }
                return datas.length > 3 ? datas[3] : null;
            default:
                return null;
        }
    }
}
