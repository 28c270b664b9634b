/*
 * Shows messages as rows that expand on tap to reveal body text, an image or a video, and that can
 * be swiped to reveal a delete control. onCreateViewHolder builds one set of click lambdas per
 * holder, and each takes the Message as an argument, so the same lambdas keep working when the row
 * is recycled. onBindViewHolder puts the current item, title font and preview image on the row.
 * Deletion goes out through MessageCallback, and the host then calls deleteMessage to change the
 * list and notify the RecyclerView.
 */
package com.evlavo.directinsurance.adapters

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.evlavo.directinsurance.FullScreenMedia
import com.evlavo.directinsurance.R
import com.evlavo.directinsurance.databinding.ItemMessageBinding
import com.evlavo.directinsurance.network.models.coremodels.Message
import com.evlavo.directinsurance.utils.Debug
import com.evlavo.directinsurance.utils.InnerTextLinkMaker
import com.evlavo.directinsurance.utils.innerLinkRunnable

import java.io.File
import java.util.ArrayList

// Message types: 0 = text only, 1 = video, 2 = picture
class MessagesAdapter(var messages: ArrayList<Message>, val callback: MessageCallback) :
    RecyclerView.Adapter<MessagesAdapter.VH>() {

    /**
     * Remembers each row's swipe state by message id, so a recycled holder shows the state of the
     * message it is now bound to rather than the previous one.
     */
    private val viewBinderHelper = ViewBinderHelper()

    class VH(val dataBinding: ItemMessageBinding) :
        RecyclerView.ViewHolder(dataBinding.root)


    init {
        // Opening one row's swipe closes any other row that is open.
        viewBinderHelper.setOpenOnlyOne(true)
    }

    /**
     * Starts with an empty list that the caller fills in later through messages.
     */
    constructor(callback: MessageCallback) : this(ArrayList(), callback)

    /**
     * The methods are open and empty, so a caller overrides only the events it cares about.
     */
    open class MessageCallback {
        open fun onMessageClicked(message: Message) {
        }

        open fun onMessageDeleted(message: Message) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            DataBindingUtil.inflate<ItemMessageBinding>(
                LayoutInflater.from(parent.context), R.layout.item_message,
                parent, false
            )

        // Toggles the row between collapsed and expanded. The visibility changes below happen at
        // once, and the binding is refreshed only after the arrow's 150 ms rotation.
        val listener: (Message) -> Unit = { item ->
            item.opened = !item.opened
            callback.onMessageClicked(item)
            binding.expendBtn.animate()
                .rotation(if (item.opened) -90f else 0f)
                .setDuration(150).withEndAction {
                    // Setting message again lets binding expressions see the toggled opened flag
                    // once the arrow has finished turning.
                    binding.message = item
                }
                .start()
            binding.readLineIndicator.animate().alpha(0f).setDuration(150).start()
            binding.txtTitle.typeface =
                ResourcesCompat.getFont(
                    binding.root.context,
                    if (item.hasRead) R.font.font_light else R.font.font_reg
                )
            if (item.opened) {
                // Both text views share one runnable. The lambda reads link when it runs, so it
                // opens whichever link was tapped last.
                val linkRunnable = innerLinkRunnable()

                linkRunnable.setRun {
                    try {
                        // The URI comes from the message text. If startActivity throws for a
                        // malformed or unhandled URI, the exception is dropped and the tap does
                        // nothing.
                        binding.root.context.startActivity(
                            Intent(Intent.ACTION_VIEW).apply { data = (Uri.parse(linkRunnable.link)) })
                    } catch (e: Exception) {
                        //ignored
                    }
                }
                binding.txtMessage.visibility = View.VISIBLE
                InnerTextLinkMaker.parseText(item.body, binding.txtMessage, linkRunnable)

                binding.txtMessageBottom.visibility = View.VISIBLE
                InnerTextLinkMaker.parseText(item.bottomText, binding.txtMessageBottom, linkRunnable)

                // An expanded title wraps without limit. Collapsing sets it back to one line.
                binding.txtTitle.maxLines = Int.MAX_VALUE
                // Types 1 and 2 show the preview image and the full-screen button. Type 0 leaves
                // them hidden.
                if (item.type != 0) {
                    binding.imageMessage.visibility = View.VISIBLE
                    binding.messageFullScreen.visibility = View.VISIBLE
                }
                if (item.type == 1) {
                    binding.videoMessagePlay.visibility = View.VISIBLE
                    binding.messageFullScreen.visibility = View.VISIBLE

                    // performClick runs only the click handler set on videoMessage, and its result
                    // says whether a handler ran. That result is logged.
                    if (item.autoPlay) {
                        Debug.info("Here", "AutoPlay")
                        val videoResult = binding.videoMessage.performClick()
                        Debug.info("Here", "AutoPlay click result $videoResult")
                    }
                }

            } else {
                // Collapsing also hides videoMessage, which the expand branch never shows
                // directly.
                binding.txtMessage.visibility = View.GONE
                binding.txtMessageBottom.visibility = View.GONE
                binding.imageMessage.visibility = View.GONE
                binding.videoMessage.visibility = View.GONE
                binding.videoMessagePlay.visibility = View.GONE
                binding.messageFullScreen.visibility = View.GONE
                binding.txtTitle.maxLines = 1
            }
        }

        // For type 1 this switches between inline playback and the preview image. For type 2 it
        // only logs.
        val imageViewClickListener: (Message) -> Unit = { item ->

            when (item.type) {
                2 -> {
                    Debug.info("Clicked Picture", item.contentUrl)
                }
                1 -> {
                    Debug.info("Clicked Video", item.contentUrl)
                    // The video view takes the image's height, so swapping the two does not change
                    // the row's height.
                    binding.videoMessage.layoutParams.height = binding.imageMessage.height
                    if (binding.videoMessage.isPlaying) {
                        binding.imageMessage.visibility = View.VISIBLE
                        binding.videoMessage.stopPlayback()
                        binding.videoMessage.seekTo(0)
                        binding.videoMessagePlay.visibility = View.VISIBLE
                        binding.videoMessage.visibility = View.GONE
                    } else {
                        // INVISIBLE, unlike GONE, keeps the image's space in the layout, so the
                        // height copied above still matches.
                        binding.imageMessage.visibility = View.INVISIBLE
                        binding.videoMessage.visibility = View.VISIBLE
                        binding.videoMessagePlay.visibility = View.GONE
                        binding.videoMessage.setVideoPath(item.contentUrl)
                        // setVideoPath prepares the video asynchronously, so playback starts from
                        // the prepared callback.
                        binding.videoMessage.setOnPreparedListener {
                            binding.videoMessage.seekTo(0)
                            binding.videoMessage.start()
                        }
                        // When playback ends, the row goes back to the same preview state as a
                        // manual stop.
                        binding.videoMessage.setOnCompletionListener {
                            binding.imageMessage.visibility = View.VISIBLE
                            binding.videoMessagePlay.visibility = View.VISIBLE
                            binding.videoMessage.seekTo(0)
                            binding.videoMessage.visibility = View.GONE
                        }
                    }
                }
            }
        }

        // Stops inline playback and restores the preview before opening FullScreenMedia with the
        // type and content URL.
        val fullScreenClickListener: (Message) -> Unit = { item ->

            if (item.type == 1 && binding.videoMessage.isPlaying) {
                with(binding.videoMessage) {
                    stopPlayback()
                    seekTo(0)
                    visibility = View.GONE
                }
                binding.imageMessage.visibility = View.VISIBLE
                binding.videoMessagePlay.visibility = View.VISIBLE
            }
            val intent = Intent(binding.messageFullScreen.context, FullScreenMedia::class.java)
            intent.putExtra(FullScreenMedia.TYPE, item.type)
            intent.putExtra(FullScreenMedia.CONTENT_URL, item.contentUrl)

            binding.messageFullScreen.context.startActivity(intent)
        }
        // Only reports the deletion. The list stays unchanged until the host calls deleteMessage.
        val deleteListener: (Message) -> Unit = { item ->
            callback.onMessageDeleted(item)
        }
        binding.listener = listener
        binding.deleteListener = deleteListener
        binding.imageViewClickListener = imageViewClickListener
        binding.fullScreenClickListener = fullScreenClickListener


        val vto: ViewTreeObserver = binding.itemParent.viewTreeObserver
        // Runs on every layout pass and centres the delete icon vertically. With an item height of
        // 121 and an icon height of 40, integer division gives y = 60 - 20 = 40.
        vto.addOnGlobalLayoutListener {
            binding.deleteImage.y =
                (binding.itemParent.height / 2 - binding.deleteImage.height / 2).toFloat()
        }

        return VH(binding)
    }

    fun deleteMessage(message: Message) {
        // indexOf compares with equals, so only the first matching message is removed. A message
        // that is not found returns -1 and nothing changes.
        val index = messages.indexOf(message)
        if (index >= 0) {
            messages.removeAt(index)
        }
        if (index >= 0 && index < itemCount + 1) {
            notifyItemRemoved(index)
            // itemCount is already the new size here. Deleting index 2 of 5 leaves 4 items, and
            // this rebinds positions 2 and 3, the rows that moved up.
            notifyItemRangeChanged(index, itemCount - index)
        }

    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Ignores positions outside the list.
        if (position < 0 || position >= itemCount)
            return
        val item = messages[position]

        holder.apply {
            dataBinding.message = item
            dataBinding.txtTitle.typeface =
                ResourcesCompat.getFont(
                    dataBinding.root.context,
                    if (item.hasRead) R.font.font_light else R.font.font_reg
                )

            when (item.type) {
                0 -> {
                    // Clears any image left over from a recycled row that showed a different
                    // message.
                    dataBinding.imageMessage.setImageDrawable(null)
                }
                2 -> {
                    // contentUrl is treated as a local file path.
                    Glide.with(dataBinding.imageMessage)
                        .load(File(item.contentUrl))
                        .into(dataBinding.imageMessage)
                }
                else -> {
                    // For videos, Glide first shows a version at half the size of the full image,
                    // then the full image.
                    Glide.with(dataBinding.imageMessage)
                        .load(File(item.contentUrl))
                        .thumbnail(0.5f)
                        .into(dataBinding.imageMessage)
                }
            }

            // Restores this message's swipe state on the recycled row.
            viewBinderHelper.bind(dataBinding.swipeRevealLayout, item.id)
        }
    }
}
