/*
 * Shows a selectable list of languages in a RecyclerView, where each row has an icon, a title and
 * a radio button. A tap on either the row or its radio button passes that row's item to the click
 * listener. updateSelection marks the chosen item, and the radio state shown for each row comes
 * from its isSelected flag.
 */
package ui.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.LanguageClickListener
import model.LanguageItem
import com.elvora.stracker.bodydiary.R

class LanguageAdapter(
    private val context: Context,
    private val items: List<LanguageItem>?,
    private val clickListener: LanguageClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The non-null assertion relies on getItemCount returning 0 for a null list, so no row is
        // bound in that case.
        val item = this.items!![position]
        if (holder is LanguageViewHolder) {
            holder.bind(item)
            holder.rootLayout.setOnClickListener { view ->
                clickListener.onLanguageSelected(
                    item
                )
            }


            holder.radioButton.setOnClickListener { view ->
                clickListener.onLanguageSelected(
                    item
                )
            }
            // Only the radio button's checked state depends on isSelected; the title color is the
            // same in both branches.
            if (item.isSelected) {
                holder.titleView.setTextColor(context.getColor(R.color.languageText))
                holder.radioButton.isChecked = true
            } else {
                holder.titleView.setTextColor(context.getColor(R.color.languageText))
                holder.radioButton.isChecked = false
            }

        }
    }

    override fun getItemCount(): Int {
        return if (items != null) this.items.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(this.context).inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(itemView)
    }

    fun updateSelection(model: LanguageItem) {
        for (item in items!!) {
            // Items are matched by title, so every item sharing the chosen title becomes selected
            // and all others are cleared.
            item.isSelected = (if (item.title == model.title) true else false)
        }
        // Rebinding every row redraws both the newly selected and the previously selected rows.
        this.notifyDataSetChanged()
    }

    inner class LanguageViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var rootLayout: RelativeLayout
        var radioButton: RadioButton = itemView.findViewById(R.id.languageRadio)

        var titleView: TextView = itemView.findViewById(R.id.languageTitle)
        private var iconView: ImageView = itemView.findViewById(R.id.languageIcon)

        init {
            rootLayout = itemView.findViewById(R.id.languageRoot)!!

        }

        fun bind(data: LanguageItem) {
            // iconResId must be non-null, or binding the row throws.
            this.iconView.setImageDrawable(context.getDrawable(data.iconResId!!))
            this.titleView.setText(data.title)
            this.radioButton.isChecked = data.isSelected
        }
    }
}
