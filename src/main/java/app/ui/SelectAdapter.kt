/*
 * Draws whatever state the options hold and never changes selected itself, so a caller that
 * changes it must notify the adapter to redraw.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitetfs.sweotes.databinding.ItemSelectBinding
import data.PersonalityOption

/**
 * The options of one test page: letter and text, the selected one marked. listener gets the
 * clicked view's id and the position.
 */
class SelectAdapter(private val options: List<PersonalityOption>) : RecyclerView.Adapter<SelectAdapter.Holder>() {
    var listener: ((Int, Int) -> Unit)? = null

    class Holder(val viewBinding: ItemSelectBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val option = options[position]
        holder.viewBinding.letter.text = option.letter
        holder.viewBinding.text.text = option.text
        holder.itemView.isSelected = option.selected
        /**
         * it.id is the row root's id, the same for every row. bindingAdapterPosition is read at
         * click time, so it follows moves since binding and is NO_POSITION (-1) for a row being
         * removed.
         */
        holder.itemView.setOnClickListener { listener?.invoke(it.id, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = options.size
}
