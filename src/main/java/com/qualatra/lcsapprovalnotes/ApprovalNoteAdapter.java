package com.qualatra.lcsapprovalnotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Employee list rows: number, status, subject and date, with an edit link that reports "2".
 */
public class ApprovalNoteAdapter extends RecyclerView.Adapter<ApprovalNoteAdapter.SampleViewHolder> {
    private Context mCtx;
    private List<ApprovalNoteMaster> cartList;

    private AppDetailListener listener;

    public interface AppDetailListener {
        void showQuote(ApprovalNoteMaster note, String action);
    }

    public ApprovalNoteAdapter(Context mCtx, List<ApprovalNoteMaster> cartList) {
        this.mCtx = mCtx;
        this.cartList = cartList;
    }

    @Override
    public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.approvalnotelist, null);
        return new SampleViewHolder(view);
    }

    public void setListener(AppDetailListener Listen) {
        this.listener = Listen;
    }

    @Override
    public void onBindViewHolder(SampleViewHolder holder, int position) {
        final ApprovalNoteMaster product = cartList.get(position);
        holder.AppNo.setText(product.GetAppNumber());
        holder.status.setText(product.GetStatus());
        holder.Subject.setText(product.getSubject());
        holder.ReqDate.setText(product.GetdateTime());
        holder.Action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.showQuote(product, "2");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    class SampleViewHolder extends RecyclerView.ViewHolder {
        TextView AppNo, status, Subject, ReqDate, Action;

        public SampleViewHolder(View itemView) {
            super(itemView);
            AppNo = itemView.findViewById(R.id.AppNo);
            status = itemView.findViewById(R.id.Status);
            Subject = itemView.findViewById(R.id.Subject);
            ReqDate = itemView.findViewById(R.id.ReqDate);
            Action = itemView.findViewById(R.id.Action);
        }
    }
}
