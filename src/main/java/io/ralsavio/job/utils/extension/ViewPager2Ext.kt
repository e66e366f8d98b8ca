package io.ralsavio.job.utils.extension

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

/**
 * FragmentStateAdapterを利用してFragmentのインスタンスにアクセスする
 */
fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? {
  // 現在のfragmentのインスタンスは、内部ロジックで"f"|Interger|の形式でタグ付けされるため直接取得する
  return fragmentManager.findFragmentByTag("f$currentItem")
}
