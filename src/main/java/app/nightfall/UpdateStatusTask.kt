/*
 * Switches the night screen's images, time colour, foreground view and animation between a
 * disconnected and a connected look, based on the listener's connected flag. The disconnected
 * branch shows a zero duration and returns. The connected branch never returns: it refreshes the
 * time text from the app's remainingTime every second until the coroutine is cancelled.
 */
package app.nightfall

import android.view.View
import binding.NightBinding
import com.zensara.nightfa.ll.MyApp
import com.zensara.nightfa.ll.NightActivity
import com.zensara.nightfa.ll.sdg.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class UpdateStatusTask(
    private val label: ui.ConnectionListener,
    private val state: NightBinding,
    private val binding: NightActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val views = label.views
        // The flag is read once at launch, so a later change of connection state needs a new task
        // to redraw the screen.
        if (!label.connected) {
            state.image.setImageResource(R.drawable.night_top_image_stop)
            state.text.setImageResource(R.drawable.night_connect)
            state.status.setImageResource(R.drawable.night_offline)
            state.time.setTextColor(binding.getColor(R.color.grey))
            views.startFg.visibility = View.INVISIBLE
            binding.aanima.cancel()
            state.time.text = NightActivity.formatDuration(0L)
            return
        }
        state.image.setImageResource(R.drawable.night_top_image_start)
        state.text.setImageResource(R.drawable.night_disconnect)
        state.status.setImageResource(R.drawable.night_online)
        state.time.setTextColor(binding.getColor(R.color.black))
        views.startFg.visibility = View.VISIBLE
        binding.aanima.start()

        // refresh the displayed time every second
        while (true) {
            state.time.text = NightActivity.formatDuration(MyApp.instance.remainingTime)
            delay(1000L)
        }
    }
}
