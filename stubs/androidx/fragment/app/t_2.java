// Stand-in for the fragment library's internal Fragment name: u() hands a result to onActivityResult.
package androidx.fragment.app;

import android.content.Intent;

public class t_2 extends Fragment {
    @SuppressWarnings("deprecation")
    public void u(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
