/*
 * Hilt module, installed per fragment, that lets the login, company picker, location picker and
 * punch pad fragments be injected by their own types. Each provider casts the component's
 * Fragment. It therefore works only when requested inside that fragment; anywhere else the cast
 * throws ClassCastException.
 */
package com.zaldarix.android.seventasks.login

import androidx.fragment.app.Fragment

import com.zaldarix.android.seventasks.pickers.CompanyPickerFragment
import com.zaldarix.android.seventasks.pickers.LocationPickerFragment
import com.zaldarix.android.seventasks.punchpad.PunchPadFragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@InstallIn(FragmentComponent::class)
@Module
internal object LoginProviderModule {

    @Provides fun provideLoginFragment(view: Fragment): LoginFragment {
        return view as LoginFragment
    }

    @Provides fun provideCompanyPickerFragment(view: Fragment): CompanyPickerFragment {
        return view as CompanyPickerFragment
    }

    @Provides fun provideLocationPickerFragment(view: Fragment): LocationPickerFragment {
        return view as LocationPickerFragment
    }

    @Provides fun providePunchPadFragment(view: Fragment): PunchPadFragment {
        return view as PunchPadFragment
    }
}
