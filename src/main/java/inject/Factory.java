package inject;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** WebView support-library factory, as the app calls it. */
public interface Factory {
    WebViewProviderBoundaryInterface createWebView(WebView view);

    String[] getSupportedFeatures();

    StaticsBoundaryInterface getStatics();
}
