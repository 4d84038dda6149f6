package p3;

import androidx.media3.common.Player;

/** R8-renamed name of a media3 player listener; the app's code only casts to it. */
public interface b_2 extends Player.Listener {}
