/*
 * Base RecyclerView adapter over the list passed in. Every row inflates the same data-binding
 * layout from getLayoutId, because viewType is ignored, and inflateViewHolder wraps it. Each
 * position's item then goes to the holder's bindItem. Holders must extend the inner ViewHolder,
 * which wires a tap on the row root to onItemClick.
 */
package com.elvora.stracker.bodydiary.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.bmi.ViewUtils

abstract class BaseAdapter(
    val listData: List<Any?>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set on attach, so reading it before onAttachedToRecyclerView throws.
     */
    protected lateinit var recyclerView: RecyclerView

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int = listData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context) , getLayoutId(), parent, false)
        return inflateViewHolder(binding)
    }

    /**
     * A holder from inflateViewHolder that is not this adapter's ViewHolder fails here with a
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItem(listData[position])
    }

    protected abstract fun inflateViewHolder(binding: ViewDataBinding): RecyclerView.ViewHolder

    protected abstract fun getLayoutId(): Int

    abstract inner class ViewHolder(val binding: ViewDataBinding): RecyclerView.ViewHolder(binding.root) {
        init {
            ViewUtils.setOnClickAction(binding.root) {
                // The position is read at click time, so the item passed is whatever sits there
                // now, not necessarily the one bound.
                // A row that is being removed has no position.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickAction
                onItemClick(listData[adapterPosition])
            }
        }

        abstract fun bindItem(data : Any?)

        abstract fun onItemClick(data : Any?)
    }
}
