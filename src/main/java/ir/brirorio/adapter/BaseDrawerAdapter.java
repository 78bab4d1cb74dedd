package ir.brirorio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ir.brirorio.Drawer;
import ir.brirorio.model.interfaces.IDrawerItem;

/**
 * Lists the drawer's items in a RecyclerView. Each item inflates its own row layout and binds it;
 * a click on an enabled row is reported with the row's position and item.
 */
public class BaseDrawerAdapter extends RecyclerView.Adapter<BaseDrawerAdapter.ViewHolder> {

    private ArrayList<IDrawerItem> drawerItems = new ArrayList<>();
    private Drawer.OnDrawerItemClickListener onDrawerItemClickListener;

    public BaseDrawerAdapter() {
    }

    public void setDrawerItems(ArrayList<IDrawerItem> drawerItems) {
        this.drawerItems = drawerItems != null ? drawerItems : new ArrayList<IDrawerItem>();
        notifyDataSetChanged();
    }

    /**
     * The live list: changes made to it must be followed by a notify call.
     */
    public ArrayList<IDrawerItem> getDrawerItems() {
        return drawerItems;
    }

    public void setOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener onDrawerItemClickListener) {
        this.onDrawerItemClickListener = onDrawerItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return drawerItems.get(position).getLayoutRes();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        IDrawerItem drawerItem = drawerItems.get(position);
        drawerItem.bindView(holder.itemView);
        if (drawerItem.isEnabled()) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position at click time, since rows move when items are added or removed.
                    int clicked = holder.getAdapterPosition();
                    if (clicked != RecyclerView.NO_POSITION && onDrawerItemClickListener != null)
                        onDrawerItemClickListener.onItemClick(v, clicked, drawerItems.get(clicked));
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return drawerItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
