/*
 * Turns ValuePairs into an ordered map from first to second; a repeated key keeps the last value.
 */
package collections;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tuples.ValuePair;

public final class MapConversions {

	public static Map toMap(List<ValuePair> pairs) {
		Map map = new LinkedHashMap();
		for (ValuePair pair : pairs) {
			map.put(pair.first, pair.second);
		}
		return map;
	}
}
