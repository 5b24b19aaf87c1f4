/*
 * Adapts a list of listadotarjeta entries to RecyclerView rows. Each row is inflated from the card
 * layout, and its ViewHolder looks up the image and three text views once. onBindViewHolder then
 * fills those views from the entry at that position. A tap on a row is passed, with the view and
 * adapter position, to the one listener stored by setOnItemClickListener, so that listener must be
 * set before rows can be tapped.
 */
package com.dormetro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecycleViewAdaptador extends RecyclerView.Adapter<RecycleViewAdaptador.ViewHolder>{
    private OnItemClickListener UListener;
    public interface OnItemClickListener{
        void OnItemClick(View view,int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClick)
    {
        UListener=onItemClick;
    }

   /**
    * The constructor keeps this exact list reference, so later changes to the list reach the
    * screen only after a RecyclerView notify call.
    */
   public List<listadotarjeta> listadoTarjetas;

    public  RecycleViewAdaptador(List<listadotarjeta> listadoTarjetas)
    {
        this.listadoTarjetas = listadoTarjetas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the card's layout params are resolved against it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.card,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
// setImageResource treats the int from getimgFoto as a drawable resource id, so entries must store
// one.
holder.ivCard.setImageResource(listadoTarjetas.get(position).getimgFoto());
holder.tvIdentificacion.setText(listadoTarjetas.get(position).getvIdentificacion());
holder.tvUsuario.setText(listadoTarjetas.get(position).getvUsuario());
holder.tvCorreo.setText(listadoTarjetas.get(position).getvCorreo());

    }

    @Override
    public int getItemCount() {
        return listadoTarjetas.size();
    }

   public class ViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView ivCard;
        private TextView tvIdentificacion;
        private TextView tvUsuario;
        private TextView tvCorreo;


        public ViewHolder(View itemView)
        {
            super(itemView);
            ivCard = itemView.findViewById(R.id.imageViewCard);
            tvIdentificacion = itemView.findViewById(R.id.tvDatoId);
            tvUsuario = itemView.findViewById(R.id.tvDatoUsuario);
            tvCorreo = itemView.findViewById(R.id.tvDatoCorreo);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no
                    // longer bound, for example while it is being removed.
                    UListener.OnItemClick(view,getAdapterPosition());
                }
            });

        }
    }

}
