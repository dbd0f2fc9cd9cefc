/*
 * Binds a list of ApprovalNoteMaster objects to RecyclerView rows inflated from the
 * approvalnotelist layout. Each row shows the note's number, status, subject and date. The host
 * activity registers an AppDetailListener through setListener. A tap on a row's Action view then
 * hands that row's note and the action code "2" back to the host. The adapter keeps the list
 * reference it was given and reads it on every bind and count.
 */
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
    private List<ApprovalNoteMaster> noteList;

    /**
     * Stays null until setListener is called; taps on Action before then do nothing.
     */
    private AppDetailListener listener;

    public interface AppDetailListener {
        void showQuote(ApprovalNoteMaster note, String action);
    }

    public ApprovalNoteAdapter(Context mCtx, List<ApprovalNoteMaster> noteList) {
        this.mCtx = mCtx;
        this.noteList = noteList;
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
        final ApprovalNoteMaster note = noteList.get(position);
        holder.AppNo.setText(note.GetAppNumber());
        holder.status.setText(note.GetStatus());
        holder.Subject.setText(note.getSubject());
        holder.ReqDate.setText(note.GetdateTime());
        // A fresh click listener is set on every bind and replaces the one left from the row's
        // previous note, so a recycled row always reports the note it currently shows.
        holder.Action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.showQuote(note, "2");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return noteList.size();
    }

    /**
     * Looks up the five TextViews once per inflated row, so later binds only set text and
     * listeners.
     */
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
