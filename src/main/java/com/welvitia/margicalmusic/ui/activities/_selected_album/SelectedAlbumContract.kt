/*
 * Connects the album screen and its presenter: the presenter fetches online album info by mbid,
 * artist and title, and the view receives the response.
 */
package com.welvitia.margicalmusic.ui.activities._selected_album

import com.welvitia.margicalmusic.data.model._responses.OnlineAlbumResponse
import com.welvitia.sinema.ui.base.BasePresenter
import com.welvitia.sinema.ui.base.BaseView

interface SelectedAlbumContract{
    interface Presenter: BasePresenter{
        fun fetchAlbumInfo(mbid:String?,artistName:String,title:String)
    }

    interface View: BaseView<Presenter>{
        fun onAlbumInfoFound(response: OnlineAlbumResponse)
    }
}
