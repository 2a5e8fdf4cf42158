/*
 * Lays out quotes in which a Quote with null text marks an ad slot, drawn as a TemplateView. The
 * view type and the bind step both test text, so they always agree. One NativeAd taken from
 * AdMobNativeManager is kept and reused for every ad row.
 */
package app.ui

import ads.AdMobNativeManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.NativeAd
import com.mitetfs.sweotes.databinding.ItemQuoteBinding
import com.zenmera.appdata.Quote

/**
 * Quote rows; a Quote(null, null) row holds the native ad.
 */
class QuoteAdapter(private val list: List<Any?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var ad: NativeAd? = null
    var listener: ((Quote) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Every element must be a non-null Quote; a null or other item throws on the cast.
     */
    override fun getItemViewType(position: Int) = if ((list[position] as Quote).text == null) AD_ROW else QUOTE_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AD_ROW) Holder(TemplateView(parent.context))
        else Holder(ItemQuoteBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val quote = list[position] as Quote
        if (quote.text == null) {
            // Polls only while no ad is held. A null result leaves an empty template, and the next
            // bind polls again; once an ad is set, ad rows at positions 3 and 9 show the same ad.
            if (ad == null) ad = AdMobNativeManager.getInstance().pollAd()
            ad?.let {
                val templateView = holder.itemView as TemplateView
                templateView.setNativeAd(it)
                templateView.setStyles(NativeTemplateStyle())
            }
            return
        }
        val viewBinding = ItemQuoteBinding.bind(holder.itemView)
        viewBinding.text.text = quote.text
        viewBinding.author.text = quote.author
        holder.itemView.setOnClickListener { listener?.invoke(quote) }
    }

    override fun getItemCount() = list.size

    companion object {
        const val QUOTE_ROW = 0
        const val AD_ROW = 1
    }
}
