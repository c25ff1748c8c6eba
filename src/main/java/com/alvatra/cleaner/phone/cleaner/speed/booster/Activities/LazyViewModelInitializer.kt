/*
 * Produces a new UsageViewModel each time it is invoked, so it can serve as a lazy initializer;
 * owner is also cast to ComponentCallbacks, so an owner without that interface throws
 * ClassCastException.
 */
package com.alvatra.cleaner.phone.cleaner.speed.booster.Activities

import android.content.ComponentCallbacks
import app.viewmodel.UsageViewModel
import p.s.p0

class LazyViewModelInitializer(
    private val owner: p0,
    qualifier: v.a.c.n.a?,
    parameters: (() -> Any)?,
) : () -> UsageViewModel {
    override fun invoke(): UsageViewModel {
        return r.c.z.a.J(
            r.c.z.a.G(owner as ComponentCallbacks),
            owner,
            UsageViewModel::class,
            null,
            null
        )
    }
}
