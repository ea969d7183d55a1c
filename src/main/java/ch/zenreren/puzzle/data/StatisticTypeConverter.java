/*
 * Gson adapter that reads a StatisticType from either its numeric ID or its name in any letter
 * case, and always writes it back as the upper-case name string. Unknown IDs, unknown or empty
 * names, and any other JSON token all raise IOException instead of yielding null.
 */
package ch.zenreren.puzzle.data;

import android.text.TextUtils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StatisticTypeConverter extends TypeAdapter<StatisticType> {
    /**
     * These constants serve both as switch labels in read and as the values written in write, so
     * both directions use the same spellings.
     */
    public static final String GAMES = "GAMES";
    public static final String POINTS = "POINTS";
    public static final String TIME = "TIME";
    public static final String MOVES = "MOVES";

    @Override
    public StatisticType read(JsonReader reader) throws IOException {
        // When the enclosing array or object is exhausted, there is no value left to read.
        if (!reader.hasNext()) {
            throw new IOException("StatisticType is missing");
        }
        JsonToken peek = reader.peek();
        // A number value is compared with the type's id
        if (peek.equals(JsonToken.NUMBER)) {
            int id = reader.nextInt();
            StatisticType type = StatisticType.fromId(id);
            // fromId returns null for an unknown ID such as 5, and that null becomes an error
            // here.
            if( type == null){
                throw new IOException("StatisticType with int value "+ id + " does not exist");
            }
            return type;
        } else if (peek.equals(JsonToken.STRING)) {
            String nextString = reader.nextString();
            // Null or empty strings are rejected before the switch
            if (TextUtils.isEmpty(nextString)) {
                throw new IOException("StatisticType is missing");
            }
            // Upper-casing lets "time" or "Time" match TIME, while any other spelling falls to the
            // default case.
            switch (nextString.toUpperCase()) {
                case TIME:
                    return StatisticType.TIME;
                case MOVES:
                    return StatisticType.MOVES;
                case GAMES:
                    return StatisticType.GAMES;
                case POINTS:
                    return StatisticType.POINTS;
                default:
                    throw new IOException("StatisticType with value "+ nextString +" does not exist");
            }
        }
        // Reached for booleans, nulls, arrays and objects, which carry neither an ID nor a name.
        throw new IOException(peek + " cannot be parsed to StatisticType");
    }

    @Override
    public void write(JsonWriter writer, StatisticType enumValue) throws IOException {
        // StatisticType is always written as a string
        switch (enumValue) {
            case TIME:
                writer.value(TIME);
                return;
            case MOVES:
                writer.value(MOVES);
                return;
            case GAMES:
                writer.value(GAMES);
                return;
            case POINTS:
                writer.value(POINTS);
                return;
            default:
                // Reached only by a non-null enum constant that has no case above.
                throw new IOException("StatisticType " + enumValue + " (value: " + enumValue.ID + ") is not mapped");
        }
    }
}
