/*
 * Fills the activity's record list when the view model is built and hands clear on to its model,
 * which cancels any running request. The list uses a vertical linear layout and an inline adapter
 * whose rows are inflated from item_deposit_record and wrapped in DepositViewHolder.
 */
package com.sybevan.duogonghua_shop.login;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.base.BaseViewModel;

public class ShopDepositViewModel extends BaseViewModel<ShopDepositActivity> {

    private final ShopDepositModel model;

    public ShopDepositViewModel(ShopDepositActivity activity) {
        super(activity);
        model = new ShopDepositModel();
        // initView runs after super, so mActivity is set, but it reads mActivity.binding and needs
        // the activity's binding to exist before this view model is built.
        initView();
    }

    private void initView() {
        // LinearLayoutManager defaults to vertical, so records stack one per row.
        mActivity.binding.rvRecord.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.binding.rvRecord.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The row is inflated with parent for its layout params but attachToRoot false,
                // because RecyclerView attaches the view itself.
                return new DepositViewHolder(mActivity.getLayoutInflater().inflate(R.layout.item_deposit_record, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                DepositViewHolder viewHolder = (DepositViewHolder) holder;

            }

            @Override
            public int getItemCount() {
                // The list always reports exactly ten rows.
                return 10;
            }
        });
    }

    @Override
    public void clear() {
        // Cancels the model's subscription, so clear has to be called when the activity goes away
        // for that request to stop.
        model.clear();
    }

    /**
     * A non-static inner class, so every holder keeps a reference to this view model and, through
     * it, the activity.
     */
    public class DepositViewHolder extends RecyclerView.ViewHolder {

        public DepositViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
