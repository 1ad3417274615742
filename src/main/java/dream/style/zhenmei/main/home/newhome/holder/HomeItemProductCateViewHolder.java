/*
 * Holds two nested lists for a product category row: a plain RecyclerView and a ScrollRecyclerView
 * from an outside library, both found once by id.
 */
package dream.style.zhenmei.main.home.newhome.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lishide.recyclerview.scroll.ScrollRecyclerView;

import dream.style.zhenmei.R;

public class HomeItemProductCateViewHolder extends RecyclerView.ViewHolder{
    public RecyclerView product_cate_rv;
    public ScrollRecyclerView recycler_product_cate;

    public HomeItemProductCateViewHolder(@NonNull View itemView) {
        super(itemView);
        product_cate_rv=itemView.findViewById(R.id.product_cate_rv);
        // The field keeps the library type, so code using it can call the library's own methods
        // without a cast.
        recycler_product_cate=itemView.findViewById(R.id.recycler_product_cate);
    }
}
