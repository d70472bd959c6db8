/*
 * Loads a Google native ad for a given ad unit and later renders the ad held in the inherited
 * payload into an activity layout. loadAd wires two listener objects built from this controller
 * into the loader before starting a request. show inflates the ad layout, fills the body,
 * call-to-action, media, icon and headline views, attaches the result to the activity's container,
 * and registers one more listener. show does nothing until payload holds a NativeAd.
 */
package ads.control

import android.annotation.SuppressLint
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import adsdk.LoadRequest
import adsdk.RequestBuilder
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.cr
import com.google.android.gms.internal.ads.dp
import com.google.android.gms.internal.ads.dr
import com.google.android.gms.internal.ads.wl
import com.google.android.gms.internal.ads.zl
import com.zensara.nightfa.ll.MyApp
import com.zensara.nightfa.ll.sdg.R
import h5.d0_2
import h5.i2_2
import h5.k2_2
import h5.l2_2
import h5.n_2
import h5.q2_2
import h5.v2_2

class NativeAdController : AdController() {
  /**
   * Set by show to the container it fills; stays null until a show call finds that container.
   */
  var container: ViewGroup? = null

  override fun loadAd(adUnitId: String) {
    val context = MyApp.instance
    val adLoader = h5.j_2(n_2.f.b, context, adUnitId, dp()).d(context, false) as d0_2
    try {
      // Each listener call has its own try, so a RemoteException from one still lets the next one
      // run; both listeners get this controller.
      adLoader.n4(zl(1, NativeAdListener(this)))
    } catch (e: RemoteException) {
      l5.h_2.h("Failed to add google native ad listener", e)
    }
    try {
      adLoader.y0(v2_2(AdEventListener(this)))
    } catch (e: RemoteException) {
      l5.h_2.h("Failed to set AdListener.", e)
    }
    val loader = try {
      AdLoader(context, adLoader.e())
    } catch (e: RemoteException) {
      // If building from the configured loader fails, the fallback below still gives a loader, so
      // the load call always runs.
      l5.h_2.e("Failed to build AdLoader.", e)
      AdLoader(context, k2_2(l2_2()))
    }
    loader.a(LoadRequest(RequestBuilder()))
  }

  @SuppressLint("MissingInflatedId")
  override fun show(appCompatActivity: AppCompatActivity): Any? {
    val ad = payload as NativeAd? ?: return null
    // The showing flag is set under this controller's name before the container lookup, so it is
    // already set when the layout has no container and the ad is returned unshown.
    AdStates.setShowing(name, true)
    val container = appCompatActivity.findViewById<ViewGroup>(R.id.infall) ?: return ad
    this.container = container
    // Inflated with attachToRoot false; the NativeAdView is taken from inside the inflated tree,
    // and its parent is what gets attached below.
    val nativeAdView = LayoutInflater.from(container.context)
      .inflate(R.layout.fall, container, false)
      .findViewById<View>(R.id.falln) as NativeAdView
    // Set the media, headline, body, and call-to-action view from the layout
    nativeAdView.findViewById<TextView>(R.id.fall_body)?.let { bodyView ->
      val body = try {
        (ad as dr).a.u()
      } catch (e: RemoteException) {
        // On RemoteException the body text becomes null, so the view shows empty text but is still
        // registered as the body view.
        l5.h_2.e("", e)
        null
      }
      bodyView.text = body
      nativeAdView.bodyView = bodyView
    }
    nativeAdView.findViewById<TextView>(R.id.fall_button)?.let { buttonView ->
      val callToAction = try {
        (ad as dr).a.v()
      } catch (e: RemoteException) {
        l5.h_2.e("", e)
        null
      }
      buttonView.text = callToAction
      nativeAdView.callToActionView = buttonView
    }
    nativeAdView.findViewById<MediaView>(R.id.fall_image)?.let { mediaView ->
      val adSource: wl = (ad as dr).a
      val mediaContent = try {
        // Media content is only set when present; the MediaView is registered either way.
        if (adSource.g() != null) i2_2(adSource.g()) else null
      } catch (e: RemoteException) {
        l5.h_2.e("", e)
        null
      }
      if (mediaContent != null) {
        mediaView.setMediaContent(mediaContent)
      }
      nativeAdView.mediaView = mediaView
    }
    // Clears any earlier ad so the container holds only the new one.
    container.removeAllViews()

    nativeAdView.findViewById<ImageView>(R.id.fall_icon)?.let { iconView ->
      val icon: cr? = (ad as dr).c
      // A missing icon clears the drawable rather than keeping an old one.
      iconView.setImageDrawable(icon?.b)
      nativeAdView.iconView = iconView
    }
    nativeAdView.findViewById<AppCompatTextView>(R.id.fall_text)?.let { headlineView ->
      val headline = try {
        (ad as dr).a.q()
      } catch (e: RemoteException) {
        l5.h_2.e("", e)
        null
      }
      headlineView.text = headline
      nativeAdView.headlineView = headlineView
    }
    // Called after every asset view has been assigned to the NativeAdView.
    nativeAdView.setNativeAd(ad)
    container.addView(nativeAdView.parent as ViewGroup)
    // A new NativeAdListener, separate from the one given at load time, is registered after
    // attachment; a RemoteException is only logged and the ad is still returned.
    val paidListener = NativeAdListener(this)
    val nativeAd = ad as dr
    try {
      nativeAd.a.u4(q2_2(paidListener))
    } catch (e: RemoteException) {
      l5.h_2.e("Failed to setOnPaidEventListener", e)
    }
    return ad
  }
}
