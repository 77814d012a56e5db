/*
 * Inflates fragment_mine through the Fragment layout constructor and adds no further logic.
 */
package com.garvetor.llpldf.wwssaz

import androidx.fragment.app.Fragment
import com.lq.mappilot.hanghang.R

class MineFragment : Fragment(R.layout.fragment_mine)
