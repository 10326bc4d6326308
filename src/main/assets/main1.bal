# Layout main1, loaded by main (launcher). Positions are overridden by LS_main1.
# starts hidden: panelbm (bookmark list, shown on demand by main)
Panel|panel1|-|0|0|360|640
CustomListView|clv2|-|0|40|360|600
Label|lbapp|-|108|531|36|45|Apps
Label|lbshare|-|216|531|36|45|Share
Label|apinfo|-|216|531|36|45|Info
Label|lbcopy|-|0|563|360|64|Copyright
Label|lbvss|-|0|608|108|32|Version
Label|lbbuy|-|180|608|180|32|Buy full version
Panel|panelbm|-|0|0|360|640
CustomListView|clvbm|panelbm|0|40|360|600
