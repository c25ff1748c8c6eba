package ads.interstitial;

import q.h.b.b.a.t_2;

/**
 * Its only override, a(), has an empty body.
 */
public final class NoOpAdCallback extends t_2.a {
    @Override
    public void a() {
    }
}
