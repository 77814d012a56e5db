/*
 * Inflates fragment_diary through the Fragment layout constructor and adds no further logic.
 */
package com.garvetor.llpldf.ppddsx

import androidx.fragment.app.Fragment
import com.lq.mappilot.hanghang.R

class DiaryFragment : Fragment(R.layout.fragment_diary)
