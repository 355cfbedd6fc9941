/*
 * Models the player's helicopter as a sprite driven by one of three physics proxies (left profile,
 * right profile, facing), a winch and an optional special-effect sprite. Only the current proxy is
 * spawned in the world; changerOrientation despawns it and spawns another at the same position
 * with the same velocity, detaching and reattaching the winch's first joint around the swap.
 * gererDeplacementTactile only stores a force, which mettreAJour applies to the body every frame
 * before copying the body's angle and position onto the sprites and updating the winch. dessiner
 * then paints the helicopter, its proxy, the winch and the effect.
 */
package metier;

import com.zenvalin.dymix.DynamicWorld;
import com.zenvalin.dymix.MathUtils;
import com.zenvalin.dymix.Vector2;
import com.zalveza.hypter.full.R;

import consts.ConstantesInt;
import consts.Ressources;

import j2me.Graphics;
import j2me.Sprite;

public class Helico implements ConstantesInt {
    public Sprite sprite;
    public Treuil treuil;
    public static final int LARGEUR_FRAME = 30;
    private static final int PORTANCE = MathUtils.shiftLeft(5);
    private static final int DEPLACEMENT_HORIZONTAL_HIGH = MathUtils.shiftLeft(4);
    private static final int DEPLACEMENT_HORIZONTAL_LOW = MathUtils.shiftLeft(1);
    /**
     * Largest absolute horizontal velocity, in the physics world's shifted scale, at which
     * switching to the facing orientation is still allowed.
     */
    private static final int NON_FACE = 500;
    public static final int DIR_GAUCHE = 1;
    public static final int DIR_DROITE = 2;
    public static final int DIR_HAUT = 3;
    public OrientProxy proxy;
    private OrientProxy proxyGauche;
    private OrientProxy proxyDroite;
    private OrientProxy proxyFace;
    private Vector2 forceAAppliquer;
    private int orientationPrecedente;
    public Sprite effetSpecial;
    public static final int LARGEUR = 28;
    public static final int HAUTEUR = 16;

    public Helico(DynamicWorld pMonde, int pX, int pY, int pOrientation) {
        sprite = new Sprite(Ressources.getImage(R.drawable.h), LARGEUR_FRAME, LARGEUR_FRAME);
        this.sprite.setFrameSequence(OrientProxy.FRAME_SEQUENCE_PROFIL);
        treuil = new Treuil(pMonde, this);
        proxyGauche = new OrientProxy(pMonde, OrientProxy.GAUCHE);
        proxyDroite = new OrientProxy(pMonde, OrientProxy.DROITE);
        proxyFace = new OrientProxy(pMonde, OrientProxy.FACE);
        // Only the left and right profiles are handled here; orientationPrecedente is set to the
        // opposite side, and only the right profile mirrors the sprite.
        switch (pOrientation) {
            case OrientProxy.GAUCHE:
                this.proxy = proxyGauche;
                this.orientationPrecedente = OrientProxy.DROITE;
                break;
            case OrientProxy.DROITE:
                this.orientationPrecedente = OrientProxy.GAUCHE;
                this.proxy = proxyDroite;
                this.sprite.setTransform(Sprite.TRANS_MIRROR);
                break;
        }
        try {
            // The pixel start position is shifted into the physics scale before the body is
            // spawned.
            proxy.spawnBody(new Vector2(pX, pY).shiftLeft(), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.forceAAppliquer = new Vector2(0, 0);
    }

    public final void mettreAJour() {
        // The same stored force is applied on every update until gererDeplacementTactile replaces
        // it, so a touch keeps acting until the next call.
        proxy.addForce(forceAAppliquer);
        proxy.mettreAJour();
        // The body angle comes back in shifted radians; it is converted to degrees, then shifted
        // down to plain integer degrees for the sprite.
        int angle = MathUtils.shiftRight(MathUtils.radToDeg(proxy.getAngle_shifted()));
        this.sprite.angle = angle;
        Vector2 pos = proxy.getDrawPosition();
        int x = MathUtils.shiftRight(pos.x);
        int y = MathUtils.shiftRight(pos.y);
        // The sprite is placed by its top-left corner, so half its size is subtracted to centre it
        // on the body; the effect sprite is centred the same way.
        this.sprite.setPosition(x - (this.sprite.getWidth() / 2),
                y - (this.sprite.getHeight() / 2));
        this.sprite.nextFrame();
        if (this.effetSpecial != null) {
            this.effetSpecial.setPosition(x - (this.effetSpecial.getWidth() / 2),
                    y - (this.effetSpecial.getHeight() / 2));
            this.effetSpecial.nextFrame();
        }
        treuil.mettreAJour();
    }

    public boolean estAccroche(Objet pObjet) {
        return treuil.estAccroche(pObjet);
    }

    public final void dessiner(Graphics pGraphics) {
        sprite.paint(pGraphics);
        proxy.dessiner(pGraphics);
        treuil.dessiner(pGraphics);
        if (effetSpecial != null) {
            effetSpecial.paint(pGraphics);
        }
    }

    public void changerOrientation(int pNouvelleOrientation) {
        if (pNouvelleOrientation == this.proxy.orientation) {
            return;
        }
        // A proxy that was never spawned has no position or velocity to carry over, so the switch
        // is skipped.
        if (!this.proxy.spawned) {
            return;
        }
        Vector2 position = proxy.getPosition();
        Vector2 linearVelocity = proxy.getLinearVelocity();
        // Turning to face the camera is refused at high horizontal speed; the profile orientations
        // are always accepted.
        if (pNouvelleOrientation == OrientProxy.FACE
                && Math.abs(linearVelocity.x) > NON_FACE) {
            return;
        }
        // The winch's first joint binds to the current body, so it must go before that body is
        // despawned and is recreated on the new body further down.
        if (this.treuil.estDeploye()) {
            treuil.supprimerPremiereJointure();
        }
        try {
            // Angle and spins are reset so the old body is removed at rest; the saved velocity is
            // restored on the new body instead.
            proxy.setAngle_shifted(0);
            proxy.setAngularVelocity_shifted(0);
            proxy.setLinearVelocity(new Vector2());
            proxy.despawnBody();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // -1 cycles the orientation: left to face, face to right, right to face, face to left,
        // with orientationPrecedente deciding which profile follows face.
        if (pNouvelleOrientation == -1) {
            switch (this.proxy.orientation) {
                case OrientProxy.DROITE:
                    this.orientationPrecedente = this.proxy.orientation;
                    this.proxy = this.proxyFace;
                    break;
                case OrientProxy.FACE:
                    switch (this.orientationPrecedente) {
                        case OrientProxy.DROITE:
                            this.orientationPrecedente = this.proxy.orientation;
                            this.proxy = this.proxyGauche;
                            break;
                        case OrientProxy.GAUCHE:
                            this.orientationPrecedente = this.proxy.orientation;
                            this.proxy = this.proxyDroite;
                            break;
                    }
                    break;
                case OrientProxy.GAUCHE:
                    this.orientationPrecedente = this.proxy.orientation;
                    this.proxy = this.proxyFace;
                    break;
            }
        } else {
            this.orientationPrecedente = this.proxy.orientation;
            switch (pNouvelleOrientation) {
                case OrientProxy.DROITE:
                    this.proxy = this.proxyDroite;
                    break;
                case OrientProxy.FACE:
                    this.proxy = this.proxyFace;
                    break;
                case OrientProxy.GAUCHE:
                    this.proxy = this.proxyGauche;
                    break;
            }
        }
        // The new proxy supplies its frame sequence and transform, so the sprite matches the
        // body's orientation before the next draw.
        this.sprite.setFrameSequence(this.proxy.getSequenceOrientation());
        this.sprite.setTransform(this.proxy.getTransformOrientation());
        try {
            proxy.setLinearVelocity(linearVelocity);
            proxy.spawnBody(position, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (treuil.estDeploye() ) {
            treuil.accrocherPremierMaillon();
        }
    }

    /**
     * The factors are negated and scaled: profile orientations use the high horizontal constant,
     * facing uses the low one, so the same touch moves a facing helicopter less sideways.
     */
    public void gererDeplacementTactile(float pFacteurForceX,
                                        float pFacteurForceY) {
        Vector2 force = new Vector2();
        float forceX = 0;
        switch (this.proxy.orientation) {
            case OrientProxy.DROITE:
                forceX = -1 * pFacteurForceX * DEPLACEMENT_HORIZONTAL_HIGH;
                break;
            case OrientProxy.FACE:
                forceX = -1 * pFacteurForceX * DEPLACEMENT_HORIZONTAL_LOW;
                break;
            case OrientProxy.GAUCHE:
                forceX = -1 * pFacteurForceX * DEPLACEMENT_HORIZONTAL_HIGH;
                break;
        }
        // Casting to int truncates toward zero; for example a factor of 0.5 gives minus half of
        // DEPLACEMENT_HORIZONTAL_HIGH in profile, with the fraction dropped.
        force.x = (int) forceX;
        float forceY = -1 * pFacteurForceY * PORTANCE;
        force.y = (int) forceY;
        this.forceAAppliquer = force;
    }
}
