/*
 * Shows one row per AgentService, giving its percentage, a type name taken from the
 * R.array.file_type string array, and an icon from imageRes. getFileType is used directly as the
 * string-array index and, less one, as the icon index.
 */
package ir.dalrebex.user.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.dalrebex.user.R;
import ir.dalrebex.user.models.AgentService;
import ir.dalrebex.user.utils.Utils;
import ir.dalrebex.user.views.styledViews.FileTypeCountView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class FileTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Icons are ordered so file type n uses imageRes[n - 1], and type 0 or below falls back to
     * imageRes[0]. For example, type 3 uses imageRes[2]. A type above 8 falls outside the array.
     */
    private int[] imageRes = new int[]{R.drawable.apartment, R.drawable.edari, R.drawable.vila, R.drawable.mostaghelat, R.drawable.kolangi, R.drawable.land, R.drawable.tejari, R.drawable.pent_house};

    @RootContext
    Context context;
    /**
     * setAgentServices replaces this reference with the caller's list, and the caller must notify
     * the adapter afterwards.
     */
    List<AgentService> agentServices = new ArrayList<>();
    @Bean
    Utils utils;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_filetype_adapter, null, false);
        return new FileTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FileTypeViewHolder itemViewHolder = (FileTypeViewHolder) viewHolder;
        AgentService agentService = agentServices.get(position);
        itemViewHolder.fileTypeCountView.setCountText(agentService.getPercentage());
        // The file type indexes the string array directly, so it must be within that array's
        // length.
        itemViewHolder.fileTypeCountView.setTxtType(context.getResources().getStringArray(R.array.file_type)[agentService.getFileType()]);
        itemViewHolder.fileTypeCountView.setFileTypeImage(agentService.getFileType() > 0 ? imageRes[agentService.getFileType() - 1] : imageRes[0]);
    }

    @Override
    public int getItemCount() {
        return agentServices.size();
    }

    public List<AgentService> getAgentServices() {
        return agentServices;
    }

    public void setAgentServices(List<AgentService> agentServices) {
        this.agentServices = agentServices;
    }

    public class FileTypeViewHolder extends RecyclerView.ViewHolder {

        private FileTypeCountView fileTypeCountView;

        public FileTypeViewHolder(View itemView) {
            super(itemView);
            fileTypeCountView = (FileTypeCountView) itemView.findViewById(R.id.fileTypeCountView);
        }
    }
}
