/*
 * A final class that adds no members to its parent t_2.a.
 */
package ads.interstitial;

import q.h.b.b.a.t_2;

public final class BillingBase extends t_2.a {
}
