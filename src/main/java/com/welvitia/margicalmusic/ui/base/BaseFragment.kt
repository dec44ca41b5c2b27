/*
 * Fragment subclass with no members, so extending it adds nothing to Fragment's behaviour.
 */
package com.welvitia.margicalmusic.ui.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
