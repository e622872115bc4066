/*
 * Maps an id from 1 to 5 to a drawable for its page and a raw sound for MediaPlayerService; any
 * other id gets 0 from both getters, which is not a valid resource id.
 */
package net.zalritec.secadorrelaxlite;

public class Secador {
    private int id;

    public Secador(int id) {
        this.id = id;
    }


    public int getId() {
        return id;
    }


    /**
     * Changing the id does not update the id already stored in the arguments of a SecadorFragment
     * built from this object.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getImagen(){
        switch (id) {
            case 1:
                return R.drawable.secador1;
            case 2:
                return R.drawable.secador2;
            case 3:
                return R.drawable.secador3;
            case 4:
                return R.drawable.secador4;
            case 5:
                return R.drawable.secador5;
        }
        return 0;
    }

    public int getSound(){
        switch (id) {
            case 1:
                return R.raw.secador1;
            case 2:
                return R.raw.secador2;
            case 3:
                return R.raw.secador3;
            case 4:
                return R.raw.secador4;
            case 5:
                return R.raw.secador5;
        }
        return 0;
    }
}
