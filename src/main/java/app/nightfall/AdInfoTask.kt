/*
 * Copies the advertising ID lookup into DeviceInfo and then records the network operator, which
 * the finally block stores even when the lookup throws.
 */
package app.nightfall

import android.content.Context
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zensara.nightfa.ll.MyApp
import device.DeviceInfo
import kotlinx.coroutines.CoroutineScope

class AdInfoTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception in the lookup is swallowed, leaving the earlier tracking flag and ID
        // values in place.
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(MyApp.instance)
            DeviceInfo.trackingFlag = if (info.isLimitAdTrackingEnabled) "et" else "tippy"
            DeviceInfo.advertisingId = info.id ?: ""
        } catch (e: Exception) {
        } finally {
            DeviceInfo.networkOperator =
                (MyApp.instance.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator
        }
    }
}
