/*
 * Adapter for a RecyclerView that shows CacheClean entries; each row takes its title, hint, button
 * label, icon and background from one entry. The list can be swapped by reference with
 * setPaperAdapter, replaced by copying with setData, or extended with addData. Only setData and
 * the list form of addData call notifyDataSetChanged, so a caller must notify after the other two.
 * Taps on a row's button go to the registered IOnItemClickListener along with the row position.
 */
package com.common.resclean.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.common.resclean.R
import com.common.resclean.common.CacheClean
import com.common.resclean.utils.ImageDisplay

class CacheCleanAdapter : RecyclerView.Adapter<CacheCleanAdapter.ViewHolder>() {

    private var cacheCleanList = ArrayList<CacheClean>()
    protected var mIOnItemClickListener: IOnItemClickListener? = null
    protected var mView: View? = null;
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_cache_clean, parent, false)
        // Holds only the most recently inflated row; each new view holder overwrites it.
        mView = itemView
        return ViewHolder(itemView)
    }

    /**
     * Keeps the caller's list itself rather than a copy and does not refresh the view.
     */
    fun setPaperAdapter(list: ArrayList<CacheClean>) {
        cacheCleanList = list
    }

    fun getData(): ArrayList<CacheClean> {
        return cacheCleanList
    }

    /**
     * Skips an entry that equals one already held and does not notify the view.
     */
    fun addData(info: CacheClean) {
        if (!cacheCleanList.contains(info)) {
            cacheCleanList.add(info)
        }
    }

    fun addData(info: ArrayList<CacheClean>) {
        // Adds nothing only when every incoming entry is already present; otherwise it appends all
        // of them. For example, [A, B] plus [B, C] becomes [A, B, B, C].
        if (!cacheCleanList.containsAll(info)) {
            cacheCleanList.addAll(info)
        }
        notifyDataSetChanged()
    }

    fun setData(info: ArrayList<CacheClean>) {
        // If info is the held list itself, for example the one returned by getData, clear()
        // empties it first and the adapter ends up empty.
        cacheCleanList.clear()
        cacheCleanList.addAll(info)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: IOnItemClickListener) {
        mIOnItemClickListener = listener
    }

    /**
     * 当虚拟视图被显示给用户时调用的，也就是说他会在这个函数中进行图片的加载操作和数据的显示操作。
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cacheClean = cacheCleanList[position]
        holder.item_cache_clean_name.text = cacheClean.cacheTitle
        holder.item_cache_clean_toast.text = cacheClean.cacheToast
        holder.item_cache_clean_handle.text = cacheClean.cacheBtnCont
        ImageDisplay.display(
            holder.item_cache_clean_tag,
            cacheClean.cacheIcon,
            2
        )
        holder.item_cache_clean_cont_bg.setBackgroundResource(cacheClean.cacheBG)
        // The listener is attached only if one is set when the row is bound, and the click reports
        // the position captured at bind time.
        if (mIOnItemClickListener != null)
            holder.item_cache_clean_handle.setOnClickListener {
                mIOnItemClickListener!!.onItemViewClick(holder.item_cache_clean_handle, position)
            }

    }

    override fun getItemCount(): Int {
        return cacheCleanList.size
    }

    /**
     * Looks up the row's five views once per holder, so binding does not search the view tree
     * again.
     */
    class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var item_cache_clean_cont_bg: ConstraintLayout
        internal var item_cache_clean_name: TextView
        internal var item_cache_clean_toast: TextView
        internal var item_cache_clean_handle: TextView
        internal var item_cache_clean_tag: ImageView

        init {
            item_cache_clean_cont_bg =
                itemView.findViewById(R.id.item_cache_clean_cont_bg)
            item_cache_clean_name =
                itemView.findViewById(R.id.item_cache_clean_name)
            item_cache_clean_toast =
                itemView.findViewById(R.id.item_cache_clean_toast)
            item_cache_clean_handle =
                itemView.findViewById(R.id.item_cache_clean_handle)
            item_cache_clean_tag =
                itemView.findViewById(R.id.item_cache_clean_tag)
        }
    }

    /**
     * Receives the clicked handle view and the adapter position of its row.
     */
    interface IOnItemClickListener {
        fun onItemViewClick(view: View, position: Int)
    }
}
