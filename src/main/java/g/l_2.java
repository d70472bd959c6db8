package g;

import androidx.appcompat.app.AppCompatActivity;

// The R8 name of AppCompat's AppCompatActivity, as a base class.
public class l_2 extends AppCompatActivity {
}
