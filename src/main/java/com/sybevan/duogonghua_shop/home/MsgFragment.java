/*
 * Shows a message list of twenty rows, each of which opens ChatActivity. onCreateView inflates the
 * layout, and initView attaches a vertical linear layout manager and MsgAdapter. No data is loaded
 * or bound, so each row shows only what item_msg itself contains.
 */
package com.sybevan.duogonghua_shop.home;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sybevan.duogonghua_shop.R;
import com.sybevan.duogonghua_shop.msg.ChatActivity;

public class MsgFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        RecyclerView msgList = (RecyclerView) view.findViewById(R.id.msgList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        msgList.setLayoutManager(linearLayoutManager);
        MsgAdapter msgAdapter = new MsgAdapter();
        msgList.setAdapter(msgAdapter);
    }

    /**
     * Binds no data; it only wires each row's click.
     */
    private class MsgAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Msgholder(LayoutInflater.from(getActivity()).inflate(R.layout.item_msg, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Msgholder msgholder = (Msgholder) holder;
            // Every row starts the same ChatActivity with no extras, so the chat screen gets
            // nothing that tells rows apart.
            msgholder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().startActivity(new Intent(getActivity(), ChatActivity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is fixed at 20, whatever data exists.
            return 20;
        }
    }

    class Msgholder extends RecyclerView.ViewHolder {
        LinearLayout rootView;
        public Msgholder(@NonNull View itemView) {
            super(itemView);
            // rootView is the clickable area that onBindViewHolder wires up.
            rootView = itemView.findViewById(R.id.rootView);
        }
    }
}
