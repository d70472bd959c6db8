/*
 * Displays a fixed policy text: onCreate sets the text layout, gives the back view an
 * IndexedClickListener with index 6, and puts policyText into the text view.
 */
package com.zensara.nightfa.ll;

import android.os.Bundle;
import android.widget.TextView;

import com.zensara.nightfa.ll.sdg.R;

import androidx.appcompat.app.AppCompatActivity;

import listeners.IndexedClickListener;

public final class TextViewActivity extends AppCompatActivity {

    /**
     * A plain string constant with paragraphs separated by blank lines; it is shown unformatted in
     * a single TextView, and every instance refers to the same interned literal.
     */
    public final String policyText = "Preface\n\nMoonpath Proxy is well aware of the importance of user privacy. We are committed to providing users with safe and stable network proxy services while ensuring that users' personal information is properly protected. This privacy policy is intended to clearly inform users that Moonpath Proxy will not collect any user's personal information in the process of providing services.\n\n1. Information Collection and Use\n\nNo personal information collection: Moonpath Proxy will not actively collect, store or use users' personal information when providing network proxy services, including but not limited to personal data such as name, contact information, bank account information, geographic location, etc.\n\nLogs and statistics: In order to optimize service quality and enhance user experience, Moonpath Proxy may collect non-personalized usage data, such as service visits and connection duration (only for the needs of providing services, and will be deleted or anonymized immediately after the service ends to ensure that specific users cannot be identified). This data will not be used to identify or track any individual user.\nThird-party services: Moonpath Proxy will not provide, sell, rent or share users' personal information to any third party. At the same time, we ensure that any third-party services used (such as server providers, data analysis tools, etc.) comply with the requirements of this privacy policy and will not collect or abuse users' personal information.\n\n2. Cookies and Similar Technologies\n\nCookie Usage: Moonpath Proxy does not use Cookies or similar technologies\n\n3. User Rights\n\nRight to Know: Users have the right to know how Moonpath Proxy handles their personal information (although personal information is not collected in this application).\nNo Personal Information Management: Since Moonpath Proxy does not collect users' personal information, users do not need to worry about the management of personal information.\n\n4. Privacy Policy Update\n\nMoonpath Proxy has the right to update this privacy policy in a timely manner according to business needs and changes in laws and regulations. Any major changes will be notified to users through in-app notifications, website announcements, etc. Users should check the privacy policy regularly to learn the latest content.\n\n5. Legal Statement\n\nThis privacy policy constitutes part of the Moonpath Proxy Service Use Agreement. Users are deemed to agree to the contents of this privacy policy when using Moonpath Proxy services. Moonpath Proxy reserves the final right of interpretation of this privacy policy.\n\nSummary\n\nMoonpath promises that in the process of providing network proxy services, it will not collect users' personal information and strictly abide by relevant laws and regulations and the policy requirements of the Google Store. We are committed to providing users with a safe and reliable network proxy experience.";

    /**
     * Uses no saved state: the layout, listener and text are set up again on each creation.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.text);
        // findViewById must follow setContentView, because it searches the layout installed there
        // and finds nothing before it; index 6 is passed together with this activity.
        findViewById(R.id.on_back).setOnClickListener(new IndexedClickListener(6, this));
        ((TextView) findViewById(R.id.text)).setText(this.policyText);
    }
}
