/*
 * Part of the server replacement for this app (stubs/server): the app's server answered from memory,
 * seeded from stubs/server/seed.json. Not part of the app.
 */
package server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answer shapes. The app reads {"Status":"True","Message":..} plus a list: ResponseDetail under
 * DETAIL, ResponseMaster under MASTER (networking/ResponseDetail.java, ResponseMaster.java).
 */
final class Out {
    static final String DETAIL = "DetailList";
    static final String MASTER = "MasterList";

    private Out() {
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static Map<String, Object> detail(Collection<?> list) {
        return detail("Success", list);
    }

    static Map<String, Object> detail(String message, Collection<?> list) {
        return row("Status", "True", "Message", message, DETAIL, new ArrayList<>(list));
    }

    static Map<String, Object> master(Collection<?> list) {
        return row("Status", "True", "Message", "Success", MASTER, new ArrayList<>(list));
    }

    /** A list answer that says "no data" when empty (Status False, list still present). */
    static Map<String, Object> detailOrNone(Collection<?> list, String none) {
        return list.isEmpty() ? fail(none) : detail(list);
    }

    static Map<String, Object> masterOrNone(Collection<?> list, String none) {
        if (!list.isEmpty()) return master(list);
        return row("Status", "False", "Message", none, MASTER, new ArrayList<>());
    }

    /** A write that worked: Status True, the sentence, and a list with it (never null). */
    static Map<String, Object> done(String message) {
        List<String> list = new ArrayList<>();
        list.add(message);
        return row("Status", "True", "Message", message, DETAIL, list);
    }

    static Map<String, Object> fail(String message) {
        return row("Status", "False", "Message", message, DETAIL, new ArrayList<>());
    }
}
