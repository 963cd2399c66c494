package animal.sounds.tier.scene;

// Interface za Reklame i Ringtoneove //
public interface ZaReklame {

    /**
     * RingtoneScene implements this with an empty body.
     */
    void PosleReklame();

    /**
     * Builds the wait screen and starts the ringtone copy.
     */
    void ScenaZaRingtone();
}
