/*
 * A single row type with no click handling. It shares ItemQuoteBinding with QuoteAdapter's quote
 * rows but has no ad rows.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitetfs.sweotes.databinding.ItemQuoteBinding
import com.zenmera.appdata.Quote

/**
 * The shared quotes, one row each.
 */
class ShareAdapter(private val list: List<Any?>) : RecyclerView.Adapter<ShareAdapter.Holder>() {
    class Holder(val viewBinding: ItemQuoteBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemQuoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * Every element must be a non-null Quote, since the cast throws on anything else; null
         * text or author shows as empty.
         */
        val quote = list[position] as Quote
        holder.viewBinding.text.text = quote.text
        holder.viewBinding.author.text = quote.author
    }

    override fun getItemCount() = list.size
}
