/*
 * Exposes single-call static wrappers over JDK and Android APIs; the methods share no state.
 */
package okhttp3

import android.app.Notification
import android.content.Context
import java.util.concurrent.CompletableFuture

object ApiModelOutline {
    @JvmStatic
    fun newCompletableFuture(): CompletableFuture<Any?> = CompletableFuture()


    /**
     * Indexing calls ClassValue.get, which computes the value once per class and returns the
     * cached value afterwards.
     */
    @JvmStatic
    fun getCachedValue(
        cache: ClassValue<*>,
        forClass: Class<*>,
    ): Any? = cache[forClass]

    @JvmStatic
    fun noOp() {
    }


    @JvmStatic
    fun createNotificationBuilder(context: Context, channel: String): Notification.Builder =
      Notification.Builder(context, channel)


}
