/*
 * Binds a list of ApprovalNoteMaster records into rows of the approvalnotelistadm layout and
 * reports row taps to a listener. The host activity builds the adapter over its list and then
 * calls setListener. Until it does, taps do nothing. Each row has two tap targets. The Action link
 * sends action "1" and appears only for notes whose status is not "Approved". The View link sends
 * "2" for every note.
 */
package com.qualatra.lcsapprovalnotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ApprovalNoteAdapterAdmin extends RecyclerView.Adapter<ApprovalNoteAdapterAdmin.SampleViewHolder> {
    private Context mCtx;
    private List<ApprovalNoteMaster> noteList;
    SessionManager session;

    /**
     * Null until setListener is called, and both click handlers check for null, so taps made
     * before then are ignored.
     */
    private AppDetailListener listener;
    public interface AppDetailListener {
        void showQuote(ApprovalNoteMaster note, String action);
    }
    public ApprovalNoteAdapterAdmin(Context mCtx, List<ApprovalNoteMaster> noteList) {
        this.mCtx = mCtx;
        this.noteList = noteList;
        session = new SessionManager(mCtx.getApplicationContext());
    }

    @Override
    public SampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.approvalnotelistadm, null);
        return new SampleViewHolder(view);
    }
    public void setListener(AppDetailListener Listen) {
        this.listener = Listen;
    }


    @Override
    public void onBindViewHolder(SampleViewHolder holder, int position) {
        // noteList is the caller's own list and is read on every bind, so rows show whatever the
        // list holds when they are rebound.
        final ApprovalNoteMaster note = noteList.get(position);

        holder.AppNo.setText(note.GetAppNumber());
        // Only the text before the first hyphen is shown and compared, so a status of "Approved-2"
        // displays and matches as "Approved". A status with no hyphen is used whole.
        String[] parts = note.GetStatus().split("-");
        holder.status.setText(parts[0]);
        holder.RequestBy.setText(note.getEmpName());
        holder.Subject.setText(note.getSubject());
        holder.ReqDate.setText(note.GetdateTime());

        // The match below is exact and case sensitive. "approved" or " Approved" leaves the Action
        // link visible. "1" opens the status update screen, "2" opens the read-only view.
        if(parts[0].equals("Approved")){
            // Both branches set the color and the visibility because RecyclerView reuses holders,
            // and a holder bound earlier may carry the other state.
            holder.status.setTextColor(mCtx.getColor(R.color.colorPrimary));
            holder.Action.setVisibility(View.GONE);
        }
        else {
            holder.status.setTextColor(mCtx.getColor(R.color.colorTitle3));
            holder.Action.setVisibility(View.VISIBLE);
            holder.Action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.showQuote(note,"1");
                    }
                }
            });
        }

        holder.View.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.showQuote(note,"2");
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return noteList.size();
    }

    /**
     * Each row's text views are looked up once when the holder is created, so binding only sets
     * text and listeners.
     */
    class SampleViewHolder extends RecyclerView.ViewHolder {
        TextView AppNo,status,RequestBy,Subject,Action,ReqDate,View;

        public SampleViewHolder(View itemView) {
            super(itemView);
            AppNo = itemView.findViewById(R.id.AppNo);
            status = itemView.findViewById(R.id.Status);
            RequestBy = itemView.findViewById(R.id.RequestBy);
            Subject = itemView.findViewById(R.id.Subject);
            Action = itemView.findViewById(R.id.Action);
            ReqDate = itemView.findViewById(R.id.ReqDate);
            View = itemView.findViewById(R.id.View);
        }
    }
}
