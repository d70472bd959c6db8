package app.nightfall

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.internal.ads.j80
import com.zensara.nightfa.ll.MyApp
import com.zensara.nightfa.ll.NightActivity
import com.zensara.nightfa.ll.sdg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class UpdateStatusTask(
    private val label: ui.ConnectionListener,
    private val state: j80,
    private val binding: NightActivity,
) : suspend (CoroutineScope) -> Unit {

    /**
     * When disconnected this resets the views and returns. When connected it loops until its
     * coroutine is cancelled, so the caller must cancel it to stop updates.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val views = label.views
        if (!label.connected) {
            (state.e as ImageView).setImageResource(R.drawable.night_top_image_stop)
            (state.n as ImageView).setImageResource(R.drawable.night_connect)
            (state.m as ImageView).setImageResource(R.drawable.night_offline)
            (state.o as TextView).setTextColor(binding.getColor(R.color.grey))
            (views.l as ImageView).visibility = View.INVISIBLE
            // Stops the animation started in the connected branch.
            binding.aanima.cancel()
            (state.o as TextView).text = NightActivity.formatDuration(0L)
            return
        }
        (state.e as ImageView).setImageResource(R.drawable.night_top_image_start)
        (state.n as ImageView).setImageResource(R.drawable.night_disconnect)
        (state.m as ImageView).setImageResource(R.drawable.night_online)
        (state.o as TextView).setTextColor(binding.getColor(R.color.black))
        (views.l as ImageView).visibility = View.VISIBLE
        binding.aanima.start()

        // refresh the displayed time every second
        while (true) {
            (state.o as TextView).text = NightActivity.formatDuration(MyApp.instance.remainingTime)
            // The delay is the loop's only suspension point, so cancellation takes effect here.
            delay(1000L)
        }
    }
}
