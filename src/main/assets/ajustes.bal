{"views":[
{"name":"scrollview1","type":"ScrollView","parent":"","left":0,"top":0,"width":320,"height":480,"innerHeight":1000,"color":"#FFFFFFFF"}
]}
