package hu.quarevo.mediaklikk.api_23.model

import android.net.Uri
import hu.quarevo.mediaklikk.api_23.fragment.TMenuItemMetaData
import hu.quarevo.mediaklikk.api_23.type.ChannelType

/**
 * Sealed, so its implementations are fixed at compile time and when expressions over it can be
 * exhaustive.
 */
sealed interface MenuItemMetaData {
    companion object{
        fun of(tMenuItemMetaData: TMenuItemMetaData):MenuItemMetaData?{
            return with(tMenuItemMetaData){
                // The type name picks the branch, and each as...() view is read through ?. so a
                // missing view gives null fields instead of throwing. For example, "MenuMetaData"
                // yields MenuMetaData(menuIdentifier), while an unlisted name such as "Foo"
                // returns null.
                when(__typename()){
                    "ContentTypeMetaData"->   ContentTypeMetaData(asContentTypeMetaData()?.schema(),asContentTypeMetaData()?.id())
                    "MenuMetaData"->   MenuMetaData(asMenuMetaData()?.menuIdentifier())
                    "CoverMetaData"->   CoverMetaData(asCoverMetaData()?.coverId())
                    "ChannelMetaData"->   ChannelMetaData(asChannelMetaData()?.channelId(),asChannelMetaData()?.type(),asChannelMetaData()?.radioStreamUrl())
                    "InternalUrlMetaData"->   InternalUrlMetaData(asInternalUrlMetaData()?.url())
                    "ExternalUrlMetaData"->   ExternalUrlMetaData(asExternalUrlMetaData()?.url())
                    else->null
                }
            }
        }
    }

    /**
     * schema and id are taken from the fragment's schema() and id(); both stay null when
     * asContentTypeMetaData() returns null.
     */
    data class ContentTypeMetaData(
        val schema: String?,
        val id: String?
    ) : MenuItemMetaData

    data class MenuMetaData(
        val menuIdentifier: String?
    ) : MenuItemMetaData

    data class CoverMetaData(val coverId: String?) :
        MenuItemMetaData

    /**
     * channelType holds the fragment's type() value, which isRadio compares with
     * ChannelType.RADIO.
     */
    data class ChannelMetaData(val channelId:String?, val channelType: ChannelType?, val radioStreamUrl: String?
    ) : MenuItemMetaData

    data class InternalUrlMetaData(val url: String?) : MenuItemMetaData

    data class ExternalUrlMetaData(val url: String?) : MenuItemMetaData

    /**
     * The as? cast turns any other subtype into null, and null == "15" is false, so only a
     * ChannelMetaData with channelId "15" returns true.
     */
    fun isParliamentBroadcast(): Boolean {
        return (this as? ChannelMetaData)?.channelId == "15"
    }

    /**
     * A ChannelMetaData whose channelType is null also returns false.
     */
    fun isRadio(): Boolean {
        return if(this is ChannelMetaData){
            this.channelType == ChannelType.RADIO
        }else{
            false
        }
    }

    // Only channel "26" has no live stream; every other item counts as having one
    fun hasLiveStream(): Boolean {
       return if(this is ChannelMetaData){
            this.channelId != "26"
        }else{
            true
        }
    }

    fun logoAssetUri(): Uri?{
        return if(this is ChannelMetaData){
            Uri.parse(

                "file:///android_asset/channel_logo/${buildString{
                    append( when(channelId){
                        "1" ->  "channel_logo_m1"
                        "2" ->  "channel_logo_m2"
                        "3" ->  "channel_logo_duna"
                        "4" ->  "channel_logo_dunaworld"
                        "6" ->  "channel_logo_kossuth"
                        "9" ->  "channel_logo_danko"
                        "12" ->  "channel_logo_bartok"
                        "15" ->  "channel_logo_parlamenti"
                        "18" ->  "channel_logo_nemzetisegi"
                        "21" ->  "channel_logo_petofi"
                        "26" ->  "channel_logo_m3"
                        "29" ->  "channel_logo_dunaworldradio"
                        "30" ->  "channel_logo_m4"
                        "33" ->  "channel_logo_m5"
                        "43" ->  "channel_logo_szakcsi"
                        "47" ->  "channel_logo_sport_radio"
                        "50" ->  "channel_logo_csukas"
                        "m4sport1" ->  "channel_logo_m4_o1"
                        "m4sport2" ->  "channel_logo_m4_o2"
                        "m4sport3" ->  "channel_logo_m4_o3"
                        "m4sport4" ->  "channel_logo_m4_o4"
                        "m4sport5" ->  "channel_logo_m4_o5"
                        else -> ""
                        
                    })
                }}.png"
            )
        }else{
            null
        }

    }

    /**
     * Built the same way as logoAssetUri but with channel_header_ names in the same folder. The
     * ids "43", "47" and "50" map to the same channel_logo_ files that logoAssetUri returns.
     */
    fun headerAssetUri(): Uri?{
        return if(this is ChannelMetaData){
            Uri.parse(

                "file:///android_asset/channel_logo/${buildString{
                    append( when(channelId){
                        "1" ->  "channel_header_m1"
                        "2" ->  "channel_header_m2"
                        "3" ->  "channel_header_duna"
                        "4" ->  "channel_header_dunaworld"
                        "6" ->  "channel_header_kossuth"
                        "9" ->  "channel_header_danko"
                        "12" ->  "channel_header_bartok"
                        "15" ->  "channel_header_parlamenti"
                        "18" ->  "channel_header_nemzetisegi"
                        "21" ->  "channel_header_petofi"
                        "26" ->  "channel_header_m3"
                        "29" ->  "channel_header_dunaworldradio"
                        "30" ->  "channel_header_m4"
                        "33" ->  "channel_header_m5"
                        "43" ->  "channel_logo_szakcsi"
                        "47" ->  "channel_logo_sport_radio"
                        "50" ->  "channel_logo_csukas"
                        "m4sport1" ->  "channel_header_m4_o1"
                        "m4sport2" ->  "channel_header_m4_o2"
                        "m4sport3" ->  "channel_header_m4_o3"
                        "m4sport4" ->  "channel_header_m4_o4"
                        "m4sport5" ->  "channel_header_m4_o5"
                        else -> ""
                        
                    })
                }}.png"
            )
        }else{
            null
        }

    }

}
