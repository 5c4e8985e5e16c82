/*
 * Builds a list of fifteen names per animal from a prefix and a two-digit number.
 */
package landavio.com.dsjdfrkv.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Names of the bundled voices: assets/voice/<name>.mp3.
 */
public class VoiceRepository {
    public static List<String> getCatVoices() {
        return names("cat_");
    }

    public static List<String> getDogVoices() {
        return names("dog_");
    }

    private static List<String> names(String prefix) {
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= 15; i++) {
            // %02d pads to two digits: 1 gives cat_01, 15 gives cat_15.
            names.add(prefix + String.format("%02d", i));
        }
        return names;
    }
}
