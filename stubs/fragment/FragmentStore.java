// Stand-in for the fragment library's internal FragmentStore: active fragments by their who id.
package fragment;

import androidx.fragment.app.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentStore {
    public final Map<String, t_2> active = new LinkedHashMap<>();

    public t_2 findByWho(String who) {
        return active.get(who);
    }
}
