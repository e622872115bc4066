/*
 * One ViewPager page for a single Secador: it shows the Secador's image and wires four buttons for
 * play, stop, info and timer. Play and stop start and stop MediaPlayerService directly, and
 * HomeActivity also restarts that service on page changes. The Secador id is kept in the fragment
 * arguments, so a page recreated through the no-argument constructor can rebuild its Secador in
 * onActivityCreated.
 */
package net.zalritec.secadorrelaxlite;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class SecadorFragment extends Fragment {

    private Secador secador;

    // Used when the fragment manager restores the page; the Secador comes back from the arguments.
    public SecadorFragment() {
    }

    public SecadorFragment(Secador secador) {
        this.secador = secador;
        // Only the id is stored, since a Secador holds no other state. The arguments bundle
        // survives recreation, while the secador field does not.
        Bundle argumentos = new Bundle();
        argumentos.putInt("id", secador.getId());
        setArguments(argumentos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.secador_fragment,container, false);


        return v;
    }

    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // The field is null only after a restore through the empty constructor; the id from the
        // arguments then yields an equal Secador.
        if (secador == null) {
            secador = new Secador(getArguments().getInt("id"));
        }

        ImageView imagenPlay = getView().findViewById(R.id.imagenPlay);
        ImageView imagenStop = getView().findViewById(R.id.imagenStop);
        ImageView imagenInfo = getView().findViewById(R.id.imagenInfo);
        ImageView imagenTemporizador = getView().findViewById(R.id.imagenTemporizador);
        ImageView imagenSecador = getView().findViewById(R.id.imagenSecador);

        imagenSecador.setImageResource(secador.getImagen());

        imagenPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starting a service that is already running delivers a new command.
                // MediaPlayerService releases the old player before it creates one for this sound,
                // so tapping play switches the loop or restarts it.
                Intent service = new Intent(SecadorFragment.this.getActivity(), MediaPlayerService.class);
                service.putExtra("sonido", secador.getSound());

                SecadorFragment.this.getActivity().startService(service);

            }
        });

        imagenStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent service = new Intent(SecadorFragment.this.getActivity(), MediaPlayerService.class);
                // There is one service, so this ends playback no matter which page or screen
                // started it.
                SecadorFragment.this.getActivity().stopService(service);

            }
        });


        imagenInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SecadorFragment.this.getActivity(), InfoActivity.class);
                startActivity(intent);

            }
        });

        imagenTemporizador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SecadorFragment.this.getActivity(), TemporizadorActivity.class);
                startActivity(intent);

            }
        });



    }


}
