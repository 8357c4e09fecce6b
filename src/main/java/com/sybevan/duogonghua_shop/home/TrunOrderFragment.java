/*
 * Shows an order screen with two tabs. Tapping "all orders" shows the trunOrderList list, and
 * tapping "my orders" shows myorderView, which holds a horizontal four-item menu and its own list.
 * Each tab tap swaps the pink and white backgrounds between the two tab labels, vibrates briefly
 * and flips the visibility of the two areas. The adapters return fixed item counts and bind no
 * data. Only the menu adapter keeps state: the selected position that decides which item is
 * highlighted.
 */
package com.sybevan.duogonghua_shop.home;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sybevan.duogonghua_shop.R;

public class TrunOrderFragment extends Fragment {
    /**
     * The tab labels are kept as fields so each tab's click listener can restyle both of them.
     */
    private TextView allOrder,myorder;
    /**
     * Kept so the menu item click handlers can refresh the whole menu.
     */
    private OrderMenuAdapter orderMenuAdapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trunorder,container,false);

        RecyclerView recyclerView = view.findViewById(R.id.trunOrderList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new Adapter());

        allOrder = view.findViewById(R.id.tv_allOrder);
        myorder = view.findViewById(R.id.tv_myorder);
        LinearLayout myorderView = view.findViewById(R.id.myorderView);
        allOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allOrder.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_pink_5dp));
                myorder.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_white_5dp));
                // Vibrates for 100 milliseconds as tap feedback; the other tab does the same.
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                myorderView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
        myorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myorder.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_pink_5dp));
                allOrder.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_white_5dp));
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                myorderView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        });
        RecyclerView trunOrderMenu = view.findViewById(R.id.trunOrderMenu);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        trunOrderMenu.setLayoutManager(manager);
        // The adapter is stored in the field in the same expression, so the item listeners in
        // OrderMenuAdapter can call notifyDataSetChanged on it.
        trunOrderMenu.setAdapter(orderMenuAdapter = new OrderMenuAdapter());

        RecyclerView mytrunOrderList = view.findViewById(R.id.mytrunOrderList);
        mytrunOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mytrunOrderList.setAdapter(new MyOrderAdapter());
        return view;
    }


    /**
     * Fills the all-orders list with 20 item_trunrder rows. onBindViewHolder binds nothing, so
     * every row shows the layout as inflated.
     */
    public class Adapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_trunrder,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyHolder myHolder = (MyHolder) holder;
        }

        @Override
        public int getItemCount() {
            return 20;
        }
    }
    public class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class OrderMenuAdapter extends RecyclerView.Adapter {
        /**
         * Starts at 0, so the first menu item is highlighted before any tap.
         */
        private int selPosition = 0;
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MenuHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_ordermenu_my,null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MenuHolder menuHolder = (MenuHolder) holder;
            // Only the item at selPosition gets the pink background, and every other bound item is
            // set back to white. This matters because holders are reused and would otherwise keep
            // an old highlight.
            if (position == selPosition){
                menuHolder.parentView.setBackground(getActivity().getDrawable(R.drawable.bg_pink_5dp));
            }else{
                menuHolder.parentView.setBackground(getActivity().getDrawable(R.drawable.bg_white_5dp));
            }

            menuHolder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, and setting it and then refreshing
                    // rebinds all four items. Example: with item 0 selected, tapping item 2 sets
                    // selPosition to 2, so the rebind paints item 2 pink and item 0 white.
                    setSelPosition(position);
                    orderMenuAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return 4;
        }

        public void setSelPosition(int selPosition) {
            this.selPosition = selPosition;
        }
    }
    public class MenuHolder extends RecyclerView.ViewHolder {

        TextView menuName,num;
        LinearLayout parentView;
        public MenuHolder(@NonNull View itemView) {
            super(itemView);

            menuName = itemView.findViewById(R.id.menuName);
            num = itemView.findViewById(R.id.num);
            parentView = itemView.findViewById(R.id.parentView);
        }
    }

    /**
     * Uses the same fixed-count pattern as Adapter, giving the my-orders list 20 rows of
     * item_trunrder_my with nothing bound.
     */
    public class MyOrderAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyOrderHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_trunrder_my,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyOrderHolder myHolder = (MyOrderHolder) holder;
        }

        @Override
        public int getItemCount() {
            return 20;
        }
    }

    public class MyOrderHolder extends RecyclerView.ViewHolder {

        public MyOrderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
