/*
 * Shows a full-width star rating dialog that swaps an emoji image as the user picks stars and
 * reports the outcome through a RatingListener. The constructor inflates the layout, sizes the
 * window, binds the views and installs the click and rating handlers before setting the starting
 * state. The listener must be passed through setListener before the user taps submit or close,
 * since both handlers dereference it with !!. The dialog never dismisses itself; the caller's
 * callbacks decide what happens next.
 */
package app.rating

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import com.elvora.stracker.bodydiary.R

class RatingDialog(private val context: Context) : Dialog(context, R.style.DialogTheme) {

    private val checkKey = "KEY CHECK OPEN APP"
    private val titleView: TextView
    private val subtitleView: TextView
    private val ratingBar: RatingBar
    private val emojiImage: ImageView
    private val placeholderImage: ImageView
    private val feedbackInput: EditText
    private val submitButton: Button
    private val closeButton: Button

    interface RatingListener {
        fun onDismiss()
        fun onLowRating()
        fun onHighRating()
    }

    private var listener: RatingListener? = null

    init {
        setContentView(R.layout.qualifying_layout)

        // window!! throws if the dialog has no window; ADJUST_RESIZE makes the window resize when
        // the soft keyboard opens so the content is not covered.
        val window = window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT // Chiều rộng toàn màn hình
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT // Chiều cao tự điều chỉnh
        window.attributes = lp
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        titleView = findViewById(R.id.titleRateTextView)
        subtitleView = findViewById(R.id.subtitleTextView)
        ratingBar = findViewById(R.id.simpleRatingBar)
        emojiImage = findViewById(R.id.emojiImageView)
        placeholderImage = findViewById(R.id.placeholderImageView)
        feedbackInput = findViewById(R.id.feedbackEditText)
        submitButton = findViewById(R.id.submitBtn)
        closeButton = findViewById(R.id.closeBtn)

        // Handlers are attached only after every view field is bound, because both close over
        // those fields.
        setupClickListeners()
        setupRatingListener()

        // Back press and outside taps are ignored, so the listener's handlers are the only
        // exit.
        setCancelable(false)
        // Starting state: feedback box hidden and the happy emoji, which the rating handler
        // replaces once the stars change.
        feedbackInput.visibility = View.GONE
        submitButton.text = context.resources.getString(R.string.submit_report)
        emojiImage.setImageResource(R.drawable.emoji_happy)
        ratingBar.rating
    }

    fun setupRatingListener() {
        // Matches the rating's text form, so only whole stars hit a named branch: 3f becomes "3.0"
        // and shows the normal emoji, while 0f or a half step such as 2.5f falls to else and shows
        // the blank emoji. Every branch hides the feedback box and sets the same button text.
        ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            when(ratingBar.rating.toString()) {
                "1.0" -> {
                    feedbackInput.visibility = View.GONE
                    submitButton.text = context.resources.getString(R.string.submit_report)
                    emojiImage.setImageResource(R.drawable.emoji_angry)
                }
                "2.0" -> {
                    feedbackInput.visibility = View.GONE
                    submitButton.text = context.resources.getString(R.string.submit_report)
                    emojiImage.setImageResource(R.drawable.emoji_sad)
                }
                "3.0" -> {
                    feedbackInput.visibility = View.GONE
                    submitButton.text = context.resources.getString(R.string.submit_report)
                    emojiImage.setImageResource(R.drawable.emoji_normal)
                }
                "4.0" -> {
                    feedbackInput.visibility = View.GONE
                    submitButton.text = context.resources.getString(R.string.submit_report)
                    emojiImage.setImageResource(R.drawable.emoji_smile)
                }
                "5.0" -> {
                    feedbackInput.visibility = View.GONE
                    submitButton.text = context.resources.getString(R.string.submit_report)
                    emojiImage.setImageResource(R.drawable.emoji_happy)
                }
                else -> {
                    submitButton.text = context.resources.getString(R.string.submit_report)
                    feedbackInput.visibility = View.GONE
                    emojiImage.setImageResource(R.drawable.emoji_blank)
                }
            }
        }
    }

    /**
     * Must run before any button tap, or the !! calls in setupClickListeners throw
     * NullPointerException.
     */
    fun setListener(context: Context, listener: RatingListener) {
        this.listener = listener
    }

    fun setupClickListeners() {
        submitButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Zero stars shows a toast and calls nothing; 1 through 4 stars, e.g. 4.0, go to
                // onLowRating; only ratings above 4, such as 5.0 or 4.5, reach onHighRating.
                if (ratingBar.rating == 0f) {
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.choose_exactly_one_star),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (ratingBar.rating <= 4) {
                    // Both rated paths hide the placeholder and show the emoji before handing
                    // control to the listener.
                    placeholderImage.visibility = View.GONE
                    emojiImage.visibility = View.VISIBLE
                    listener!!.onLowRating()
                } else {
                    placeholderImage.visibility = View.GONE
                    emojiImage.visibility = View.VISIBLE
                    listener!!.onHighRating()
                }
            }
        })
        // Close calls onDismiss without checking the rating and without dismissing the dialog
        // itself.
        closeButton.setOnClickListener { listener!!.onDismiss() }
    }
}
